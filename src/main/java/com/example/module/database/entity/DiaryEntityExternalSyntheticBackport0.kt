package com.example.module.database.entity
