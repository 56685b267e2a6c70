/*
 * Stand-in for the Baidu face liveness SDK (vendor AAR, not served), written for this project.
 */
package com.baidu.idl.facelive.api.entity;

/** Liveness modes: colour (flash), action, silent. */
public enum FaceLivenessType {
    COLORLIVENESS,
    ACTIONLIVENESS,
    SILENTLIVENESS
}
