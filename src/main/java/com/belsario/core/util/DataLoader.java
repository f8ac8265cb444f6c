package com.belsario.core.util;

/**
 * 页面数据加载器
 */
public class DataLoader {
}
