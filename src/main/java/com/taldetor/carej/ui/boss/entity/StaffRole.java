/*
 * Bean with an id, a name and a boolean flag, each read and written through a getter and setter.
 */
package com.taldetor.carej.ui.boss.entity;

/**
 * One role offered when adding or editing a staff member (request 5016). chosed is the check box
 * state on the screen; it is not part of the reply.
 */
public class StaffRole {
    private String id;
    private String name;
    /**
     * A primitive, so every role starts unchecked until setChosed(true) is called.
     */
    private boolean chosed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChosed() {
        return chosed;
    }

    public void setChosed(boolean chosed) {
        this.chosed = chosed;
    }
}
