package com.ralmedex.buscapalabras.listener;

/**
 * Basic Navigation Listener.
 *
 */
public interface NavigationListener {
    
    void showSettings();

    void showStatistics();
    
    void showHome();

    void showHelp();
    
}
