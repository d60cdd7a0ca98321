package com.sydarel.log;

/**
 * The logger that Globals holds through setLogger and getLogger. Nothing creates one or calls it
 * yet.
 */
public class Logger {
}
