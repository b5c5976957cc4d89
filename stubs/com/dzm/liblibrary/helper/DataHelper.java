// Stand-in for the dzm base library's shared config.
package com.dzm.liblibrary.helper;

public class DataHelper {
    private static final DataHelper INSTANCE = new DataHelper();
    private final Config config = new Config();

    public static DataHelper getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public String PRODUCT_ID;
        public String XIEYI;
        public String ZHEENGCE;
        public String SFMESSAGE;
        public String ERTYINSI;
    }
}
