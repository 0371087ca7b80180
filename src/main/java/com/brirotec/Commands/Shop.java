/*
 * Declares an empty class with no fields or methods.
 */
package com.brirotec.Commands;

public class Shop {
}
