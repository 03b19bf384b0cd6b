/*
 * Single-method contract for receiving search text used to filter displayed content.
 */
package com.galvavan.tech.all_socialmedia_apps;

public interface FilterInterface {
    void setFilterText(String text);
}
