package com.ralraro.commonframe.bean;

/**
 * 描述：版本信息
 */
public class VersionBean {
}
