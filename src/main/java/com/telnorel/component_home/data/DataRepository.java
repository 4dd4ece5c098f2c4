package com.telnorel.component_home.data;

import com.example.baselibrary.base.BaseModel;

/**
 * 数据仓库 of the home module. Its requests go through HttpBaseViewModel, so it holds no request
 * of its own.
 */
public class DataRepository extends BaseModel {

    private static volatile DataRepository INSTANCE = null;

    public static DataRepository getInstance() {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository();
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }
}
