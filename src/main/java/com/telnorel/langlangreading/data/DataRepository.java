package com.telnorel.langlangreading.data;

import com.example.baselibrary.base.BaseModel;

/**
 * The app module's model. Its requests go through HttpBaseViewModel with the inherited RequestManager.
 */
public class DataRepository extends BaseModel {
    private static volatile DataRepository INSTANCE;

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
}
