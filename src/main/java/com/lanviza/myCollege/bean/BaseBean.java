/*
 * Serializable root class for beans; it declares no fields, only the serialization version.
 */
package com.lanviza.myCollege.bean;

import java.io.Serializable;

/**
 * @desc 实体基类，可序列化以便经Intent传递
 */
public class BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

}
