/*
 * Page request holder with a zero-based page number and a page size. Nothing here rejects a
 * negative number or a zero size, so checks are left to whatever builds the query from them.
 */
package com.ai.bss.infrastructure.protocol;

/**
 * One page of a search: pageNumber starts at 0.
 */
public class PageInfo {
    
    private int pageNumber;
    
    private int pageSize;
    
    public int getPageNumber() {
        return pageNumber;
    }
    
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
    
    public int getPageSize() {
        return pageSize;
    }
    
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
