-- Backend stand-in for tests and local runs (not part of the app): rows of the start area.
-- Activity_EditProfile splits a dealer's address into three parts at the commas: one dealer has such an address.
UPDATE customer SET cust_addr = 'Shop 9, Market Yard, Pune' WHERE cust_id = 4;
