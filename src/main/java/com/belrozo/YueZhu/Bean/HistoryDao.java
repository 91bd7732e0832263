package com.belrozo.YueZhu.Bean;

/**
 * A search history entry, stored by HistoryDaoDao in table HISTORY_DAO. A null id gets the next
 * autoincrement id on insert.
 */
public class HistoryDao {

    private Long id;
    private String name;

    public HistoryDao(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public HistoryDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
