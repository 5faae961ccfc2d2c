/*
 * name and name2 are fixed at construction. headUrl starts as null and stays so until setHeadUrl
 * is called, so readers must allow for a null picture.
 */
package com.welrovan.live2dndk.setting;

/** One assistant: its name (the key of its files), the name shown, and its head picture. */
public class AssistantItem {
    private final String name;
    private final String name2;
    private String headUrl;

    public AssistantItem(String name, String name2) {
        this.name = name;
        this.name2 = name2;
    }

    public String getName() {
        return name;
    }

    public String getName2() {
        return name2;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
