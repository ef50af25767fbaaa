/*
 * Holds one public static slot for a ShopView and nothing else.
 */
package com.valroto.game.screen.view;

public class ShopView {
	public static ShopView shop;
}
