package com.ralraro.commonframe.base.basemvp;

/**
 * MVP 的 Model 层标记，各 Listener 的 Presenter 以它为模型类型
 */
public class BaseModel {
}
