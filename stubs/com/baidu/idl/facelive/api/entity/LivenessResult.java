/*
 * Stand-in for the Baidu face liveness SDK (vendor AAR, not served), written for this project.
 */
package com.baidu.idl.facelive.api.entity;

/** Outcome of a liveness capture, handed back to the caller's liveness callback. */
public class LivenessResult {
}
