/*
 * Data type for replies with no useful data, with INSTANCE as one shared instance.
 */
package app.net2;

/**
 * 用于部分接口没有返回data数据的情况
 */
public class EmptyData {
    public static final EmptyData INSTANCE = new EmptyData();

    public static EmptyData getInstance() {
        return INSTANCE;
    }
}
