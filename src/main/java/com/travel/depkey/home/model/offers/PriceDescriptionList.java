package com.travel.depkey.home.model.offers;

import java.io.Serializable;

/**
 * One entry of an offer's "PriceDescriptionList". Nothing in the app reads its contents; it is
 * Serializable because Offer travels in intents.
 */
public class PriceDescriptionList implements Serializable {

}
