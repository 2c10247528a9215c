package com.hr.bense.model;

/**
 * One item that WaterView shows: an id and the label drawn on it. Built in code, not parsed
 * from a reply.
 */
public class Water {

    private int id;
    private String name;

    public Water(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
