/*
 * Declares no members of its own, so it behaves exactly as Item.
 */
package com.velvenex.futnavarra.model.entities;

public class Footer extends Item {
}
