package com.ralmedex.buscapalabras.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the player owns, by sku.
 */
public class Inventory {
    /**
     * Keyed by sku: one purchase per sku.
     */
    final Map<String, Purchase> purchases = new HashMap<>();
}
