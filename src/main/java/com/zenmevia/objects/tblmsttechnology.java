/*
 * Mutable holder for one technology row: id, name, description and an active flag, set through
 * setters. Only the name can be read back.
 */
package com.zenmevia.objects;

/**
 * Treatment technology name offered on the STP screens.
 */
public class tblmsttechnology {
    private int Id;
    private String Name;
    private String Description;
    private int IsActive;

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }
}
