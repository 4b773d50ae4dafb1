package com.anythink.core.api;

/** Stand-in for the AnyThink ad SDK's info on a shown ad. */
public class ATAdInfo {
}
