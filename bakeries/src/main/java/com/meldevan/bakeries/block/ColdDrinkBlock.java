package com.meldevan.bakeries.block;

import com.meldevan.bakeries.api.block.PileBlock;

/**
 * A pile of cold drinks; the count is the inherited pile property.
 */
public class ColdDrinkBlock extends PileBlock {
    /**
     * Takes the given properties instead of PileBlock's default pastry ones.
     */
    public ColdDrinkBlock(Properties pProperties) {
        super(pProperties);
    }
}
