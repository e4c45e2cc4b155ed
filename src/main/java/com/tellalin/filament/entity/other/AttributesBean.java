/*
 * Holds one immutable name and value pair: both fields are final, set once by the constructor, and
 * may be null if null is passed in.
 */
package com.tellalin.filament.entity.other;

/**
 * One attribute of a post as shown in its grid: a name and its value.
 */
public class AttributesBean {

    private final String name;
    private final String attributes;

    public AttributesBean(String name, String attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public String getName() {
        return name;
    }

    public String getAttributes() {
        return attributes;
    }
}
