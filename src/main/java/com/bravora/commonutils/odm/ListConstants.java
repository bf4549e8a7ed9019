package com.bravora.commonutils.odm;

/**
 * Switches from the ODM settings, set when they are read.
 */
public class ListConstants {
    /** Screens take the ODM look (title bar and dialog colours). */
    public static boolean ODM_STYLE;
}
