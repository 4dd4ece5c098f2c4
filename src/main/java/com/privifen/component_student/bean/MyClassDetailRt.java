package com.privifen.component_student.bean;

/**
 * Answer of classes/classes/info.json as MyClassViewModel.getClassInfo asks for it; no field of it
 * is read.
 */
public class MyClassDetailRt {
}
