package com.sj33333.rgunion.beans;

/**
 * Held by LuckydrawData; nothing reads its contents.
 */
public class DrawData {
}
