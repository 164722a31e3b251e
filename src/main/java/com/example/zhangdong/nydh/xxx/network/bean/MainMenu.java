/*
 * Describes one tile of the home menu: its label, drawable resource id and the Activity class to
 * open. It also carries a badge count that starts at 0, so the badge stays hidden until setNumber
 * gives it a positive value.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 首页功能菜单项
 * <p>
 * className is the full name of the Activity the item opens; number is the badge count shown on
 * the icon (hidden when 0 or less).
 */
public class MainMenu {

    /**
     * 菜单名称
     */
    private String menuName;

    /**
     * 图标资源id
     */
    private int icon;

    /**
     * 打开的Activity类名
     */
    private String className;

    /**
     * 角标数字
     */
    private int number;

    public MainMenu() {
    }

    public MainMenu(String menuName, int icon, String className) {
        this.menuName = menuName;
        this.icon = icon;
        this.className = className;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getIcon() {
        return icon;
    }

    public String getClassName() {
        return className;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Any value of 0 or below hides the badge, so passing 0 clears it.
     */
    public void setNumber(int number) {
        this.number = number;
    }
}
