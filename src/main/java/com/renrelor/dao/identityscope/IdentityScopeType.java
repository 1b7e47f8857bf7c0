package com.renrelor.dao.identityscope;

/**
 * Session keeps one entity object per key for the life of a session; None reads a new object
 * every time.
 */
public enum IdentityScopeType {
    Session, None
}
