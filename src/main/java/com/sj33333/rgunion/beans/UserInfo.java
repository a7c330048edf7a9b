package com.sj33333.rgunion.beans;

/**
 * Held by Session; nothing reads its contents.
 */
public class UserInfo {
}
