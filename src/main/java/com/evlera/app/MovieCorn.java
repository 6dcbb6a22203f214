/*
 * Plain record of one movie, whose public name field the adapters read directly.
 */
package com.evlera.app;

public class MovieCorn {

    public String name;
}
