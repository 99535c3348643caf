/*
 * A mutable holder for two int values, read and written through plain getters and setters, both
 * starting at zero.
 */
package com.lanviza.myCollege.manager;

public final class 
PairHolder
{
	private int first;	
	private int second;
	
	
	public final int getFirst() 
	{
		return first;
	}
	public final void setFirst( final int first ) 
	{
		this.first = first;
	}
	public final int getSecond() 
	{
		return second;
	}
	public final void setSecond( final int second ) 
	{
		this.second = second;
	}
	
	
}
