/*
 * Holds one civic address as separate text fields, from country, state, county and city down to
 * road parts, house number, floor, room and seat, plus one boolean, overrideChild. Every field
 * except overrideChild is a String, so numbers such as house number or floor keep their exact
 * text. Every setter stores its argument without trimming or checking. Both AesBuilding and
 * AesFloor hold an instance of this class directly.
 */
package com.lorrono.datamodel.core;


public class AesCivicAddress extends com.lorrono.datamodel.cmn.AesObject {

  /**
   * Snake_case fields like this one keep their underscore in the accessor names, so bean tools
   * report the property as additional_code, unlike the camelCase fields beside it.
   */
  private String additional_code;

  public String getAdditional_code() {
    return additional_code;
  }

  public void setAdditional_code(String additional_code) {
    this.additional_code = additional_code;
  }

  private String addrLine2;

  public String getAddrLine2() {
    return addrLine2;
  }

  public void setAddrLine2(String addrLine2) {
    this.addrLine2 = addrLine2;
  }

  private String apartment;

  public String getApartment() {
    return apartment;
  }

  public void setApartment(String apartment) {
    this.apartment = apartment;
  }

  /**
   * Plain text; it is not tied to any AesBuilding object.
   */
  private String bldng;

  public String getBldng() {
    return bldng;
  }

  public void setBldng(String bldng) {
    this.bldng = bldng;
  }

  private String city;

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  private String cityDivision;

  public String getCityDivision() {
    return cityDivision;
  }

  public void setCityDivision(String cityDivision) {
    this.cityDivision = cityDivision;
  }

  private String civicName;

  public String getCivicName() {
    return civicName;
  }

  public void setCivicName(String civicName) {
    this.civicName = civicName;
  }

  private String country;

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  private String county;

  public String getCounty() {
    return county;
  }

  public void setCounty(String county) {
    this.county = county;
  }

  /**
   * Free text, unlike AesFloor's int floorIndex; nothing here converts between the two.
   */
  private String floor;

  public String getFloor() {
    return floor;
  }

  public void setFloor(String floor) {
    this.floor = floor;
  }

  /**
   * A String, so leading zeros or letters are kept exactly; houseNoSfx holds a suffix separately.
   */
  private String houseNo;

  public String getHouseNo() {
    return houseNo;
  }

  public void setHouseNo(String houseNo) {
    this.houseNo = houseNo;
  }

  private String houseNoSfx;

  public String getHouseNoSfx() {
    return houseNoSfx;
  }

  public void setHouseNoSfx(String houseNoSfx) {
    this.houseNoSfx = houseNoSfx;
  }

  private String landmark;

  public String getLandmark() {
    return landmark;
  }

  public void setLandmark(String landmark) {
    this.landmark = landmark;
  }

  private String neighborhood;

  public String getNeighborhood() {
    return neighborhood;
  }

  public void setNeighborhood(String neighborhood) {
    this.neighborhood = neighborhood;
  }

  /**
   * The only non-String field; it starts false and is merely stored, since no method in this class
   * reads it.
   */
  private boolean overrideChild;

  /**
   * Get prefix on a boolean, so the bean property is overrideChild.
   */
  public boolean getOverrideChild() {
    return overrideChild;
  }

  public void setOverrideChild(boolean overrideChild) {
    this.overrideChild = overrideChild;
  }

  private String place_type;

  public String getPlace_type() {
    return place_type;
  }

  public void setPlace_type(String place_type) {
    this.place_type = place_type;
  }

  /**
   * pobox is stored apart from the street fields; nothing here makes the two exclusive.
   */
  private String pobox;

  public String getPobox() {
    return pobox;
  }

  public void setPobox(String pobox) {
    this.pobox = pobox;
  }

  /**
   * postal_cmn_name uses the same snake_case accessor pattern as additional_code.
   */
  private String postal_cmn_name;

  public String getPostal_cmn_name() {
    return postal_cmn_name;
  }

  public void setPostal_cmn_name(String postal_cmn_name) {
    this.postal_cmn_name = postal_cmn_name;
  }

  /**
   * road and its road_* fields sit alongside streetName, streetDirection and streetSfx; the class
   * stores both sets and never reconciles them.
   */
  private String road;

  public String getRoad() {
    return road;
  }

  public void setRoad(String road) {
    this.road = road;
  }

  private String road_branch;

  public String getRoad_branch() {
    return road_branch;
  }

  public void setRoad_branch(String road_branch) {
    this.road_branch = road_branch;
  }

  private String road_post_modifier;

  public String getRoad_post_modifier() {
    return road_post_modifier;
  }

  public void setRoad_post_modifier(String road_post_modifier) {
    this.road_post_modifier = road_post_modifier;
  }

  private String road_pre_modifier;

  public String getRoad_pre_modifier() {
    return road_pre_modifier;
  }

  public void setRoad_pre_modifier(String road_pre_modifier) {
    this.road_pre_modifier = road_pre_modifier;
  }

  /**
   * road_section, road_branch and road_subbranch are independent strings; none is built from the
   * others.
   */
  private String road_section;

  public String getRoad_section() {
    return road_section;
  }

  public void setRoad_section(String road_section) {
    this.road_section = road_section;
  }

  private String road_subbranch;

  public String getRoad_subbranch() {
    return road_subbranch;
  }

  public void setRoad_subbranch(String road_subbranch) {
    this.road_subbranch = road_subbranch;
  }

  private String room;

  public String getRoom() {
    return room;
  }

  public void setRoom(String room) {
    this.room = room;
  }

  private String seat;

  public String getSeat() {
    return seat;
  }

  public void setSeat(String seat) {
    this.seat = seat;
  }

  private String state;

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  private String streetDirection;

  public String getStreetDirection() {
    return streetDirection;
  }

  public void setStreetDirection(String streetDirection) {
    this.streetDirection = streetDirection;
  }

  private String streetName;

  public String getStreetName() {
    return streetName;
  }

  public void setStreetName(String streetName) {
    this.streetName = streetName;
  }

  private String streetSfx;

  public String getStreetSfx() {
    return streetSfx;
  }

  public void setStreetSfx(String streetSfx) {
    this.streetSfx = streetSfx;
  }

  private String trailingSfx;

  public String getTrailingSfx() {
    return trailingSfx;
  }

  public void setTrailingSfx(String trailingSfx) {
    this.trailingSfx = trailingSfx;
  }

  /**
   * Held as text, so a postal code with letters, dashes or leading zeros survives unchanged.
   */
  private String zip;

  public String getZip() {
    return zip;
  }

  public void setZip(String zip) {
    this.zip = zip;
  }
}
