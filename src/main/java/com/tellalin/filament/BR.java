/*
 * Holds one public static integer constant, _all, with the value zero.
 */
package com.tellalin.filament;

public class BR {
  public static final int _all = 0;
}
