/*
 * An empty public class in the common package; it declares no members.
 */
package com.valroto.common;

public class Fouce {
}
