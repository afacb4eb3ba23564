package com.velvenex.futnavarra.model.entities;

/**
 * Base of list rows.
 */
public class Item {
}
