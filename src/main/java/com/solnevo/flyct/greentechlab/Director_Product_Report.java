package com.solnevo.flyct.greentechlab;

/**
 * Director tile "Product report": the date-wise product report of Director_All_Product_Report.
 */
public class Director_Product_Report extends Director_All_Product_Report {
}
