package com.example.module.database;

/**
 * Mapper of a module without data-binding layouts: it resolves nothing.
 */
public class DataBinderMapperImpl extends com.lansadex.lib_base.DataBinderMapperImpl {
}
