package com.example.module.database.entity

/**
 * 套装选择变化的通知
 */
data class DaPeiXinXiNotification(val category: String)
