/*
 * Bundles a list of courses with the index of the one clicked.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class TeachingMaterialsListBean implements Serializable {
    public List<TeachingMaterialsRt> list;//课程
    public int position;//点击查看课程的index
}
