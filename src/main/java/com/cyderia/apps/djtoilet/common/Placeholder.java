/*
 * Empty final class with no members and no behaviour.
 */
package com.cyderia.apps.djtoilet.common;

public final class Placeholder {
}
