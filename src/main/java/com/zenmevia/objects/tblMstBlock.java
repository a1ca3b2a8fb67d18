/*
 * Mutable holder for one block row: its id, the ids of its district and state, a code, a name and
 * a type number, all filled through setters. Only the block id and the block name can be read
 * back.
 */
package com.zenmevia.objects;

/**
 * Block master row.
 */
public class tblMstBlock {
    /**
     * Each field keeps Java's default, 0 or null, until its setter runs, because no constructor
     * sets anything.
     */
    private int BlockID;
    private int DistrictID;
    private int StateID;
    private String BlockCode;
    private String BlockName;
    private int BlockType;

    public int getBlockID() {
        return BlockID;
    }

    public void setBlockID(int blockID) {
        BlockID = blockID;
    }

    public void setDistrictID(int districtID) {
        DistrictID = districtID;
    }

    public void setStateID(int stateID) {
        StateID = stateID;
    }

    public void setBlockCode(String blockCode) {
        BlockCode = blockCode;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }

    public void setBlockType(int blockType) {
        BlockType = blockType;
    }
}
