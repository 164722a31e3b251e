/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), written for this app.
 * Members: parseJson(String).
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Turns the check reply into an {@link UpdateEntity}; null means "nothing to offer".
 */
public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
