/*
 * Supplies one process-wide repository, created on the first getInstance call with double-checked
 * locking; all its other behavior is inherited from BaseModel.
 */
package com.privifen.component_student.data;

import com.example.baselibrary.base.BaseModel;

/**
 * 数据仓库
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
}
