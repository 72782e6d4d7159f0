package com.as.common.messages;

import java.io.Serializable;

/** Address: plain data carried to and from the server, with the fields its callers set and read. */
public class Address implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String address;
	private String pincode;
	private long stateId;
	private long countryId;
	private String contactNo;
	private String mobile;
	private String email;
	private boolean permanent;
	private String pinCode;
	private Object district;
	private City city;
	private Object line3;
	private Object state;
	private int districtId;
	private String line1;
	private Object phone;
	private String street;
	private Object country;
	private String line2;
	private int countryCode;
	private String addressLine1;
	private String mobileNo;
	private int cityId;
	private int registrationType;

	public String getPinCode()
	{
		return pinCode;
	}

	public Object getDistrict()
	{
		return district;
	}

	public City getCity()
	{
		return city;
	}

	public Object getLine3()
	{
		return line3;
	}

	public Object getState()
	{
		return state;
	}

	public int getDistrictId()
	{
		return districtId;
	}

	public String getLine1()
	{
		return line1;
	}

	public Object getPhone()
	{
		return phone;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getStreet()
	{
		return street;
	}

	public Object getCountry()
	{
		return country;
	}

	public String getLine2()
	{
		return line2;
	}

	public long getStateId()
	{
		return stateId;
	}

	public int getCountryCode()
	{
		return countryCode;
	}

	public String getAddressLine1()
	{
		return addressLine1;
	}

	public String getPincode()
	{
		return pincode;
	}

	public long getCountryId()
	{
		return countryId;
	}

	public String getMobileNo()
	{
		return mobileNo;
	}

	public int getCityId()
	{
		return cityId;
	}

	/** The street address text (set by setAddress). */
	public String getAddressLine()
	{
		return address;
	}

	public String getMobileNumber()
	{
		return mobile;
	}

	public int getRegistrationType()
	{
		return registrationType;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setPincode(String pincode)
	{
		this.pincode = pincode;
	}

	public void setStateId(long stateId)
	{
		this.stateId = stateId;
	}

	public void setCountryId(long countryId)
	{
		this.countryId = countryId;
	}

	public void setContactNo(String contactNo)
	{
		this.contactNo = contactNo;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setPermanent(boolean permanent)
	{
		this.permanent = permanent;
	}

	public void setDistrict(Object district)
	{
		this.district = district;
	}

	/** The address text (the invoice panels show a ledger's address as text). */
	@Override
	public String toString()
	{
		return address == null ? "" : address;
	}

	public void setCity(City city)
	{
		this.city = city;
	}

	public void setPinCode(String pinCode)
	{
		this.pinCode = pinCode;
	}

	public void setPhone(Object phone)
	{
		this.phone = phone;
	}
	private long areaId;

	public long getAreaId()
	{
		return areaId;
	}

	public void setAreaId(long areaId)
	{
		this.areaId = areaId;
	}

	public String getContactNo()
	{
		return contactNo;
	}

	public String getEmail()
	{
		return email;
	}

	// 004 AppContext: state and country from the city record; the fax of a ledger reply
	private String fax;

	public void setState(Object state)
	{
		this.state = state;
	}

	public void setCountry(Object country)
	{
		this.country = country;
	}

	public void setFax(String fax)
	{
		this.fax = fax;
	}

	/** The city by its name (a ledger address from the GST portal or an address reply): a city record carrying the name. */
	public void setCity(String cityName)
	{
		City named = new City();
		named.setName(cityName);
		named.setCityName(cityName);
		this.city = named;
	}

	/** = setAddress (the address lines as one text, lines separated by new lines). */
	public void setAddressLines(String address)
	{
		setAddress(address);
	}

	/** = setAddress. */
	public void setAddressLine(String address)
	{
		setAddress(address);
	}
}
