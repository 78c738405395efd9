package com.meldevan.bakeries.block.custom_cake;

/**
 * One part of a custom cake: its part type (an item tag id) and the item id it was made from.
 */
public class CakePartData {
    /**
     * Both fields are set once in the constructor, so a part never changes.
     */
    private final String type;
    private final String id;

    public CakePartData(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
