package com.valnorex.daily.schedule.goalplanner.model;

/**
 * A category: a drawable icon, a name and a colour ("#RRGGBB"). Stored in the categories table,
 * and saved with Gson inside a Habit as its icon.
 */
public class PredefineIcon {
    public long id;
    int icon;
    String name;
    String color;

    public PredefineIcon() {
    }

    public PredefineIcon(int icon, String name, String color) {
        this.icon = icon;
        this.name = name;
        this.color = color;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
