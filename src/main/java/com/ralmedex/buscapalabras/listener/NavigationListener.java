/*
 * Declares four hint purchase calls that fragments reach through BaseFragment's
 * navigationListener.
 */
package com.ralmedex.buscapalabras.listener;

/**
 * Basic Navigation Listener.
 *
 */
public interface NavigationListener {
    
    void buyHint20();

    void buyHint50();
    
    void buyHint100();

    void buyHint200();
    
}
