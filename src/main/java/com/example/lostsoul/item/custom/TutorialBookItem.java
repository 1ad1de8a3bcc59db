/*
 * Passes its properties and the tutorial book texture path to ImageDisplayItem.
 */
package com.example.lostsoul.item.custom;

public class TutorialBookItem extends ImageDisplayItem {
    public TutorialBookItem(Properties properties) {
        super(properties, "textures/gui/tutorial_book.png");
    }
}
