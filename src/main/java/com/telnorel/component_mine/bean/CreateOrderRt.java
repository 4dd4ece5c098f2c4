/*
 * Empty class that declares no fields or methods and holds no data.
 */
package com.telnorel.component_mine.bean;

public class CreateOrderRt {
}
